/*
 * Finds this host's public IPv4 address by fetching configured HTTP addresses one at a time and
 * scanning each response body for a dotted quad. run stops at the first address whose body yields
 * a match and hands the result to the connection manager, then refreshes its network manager. When
 * no address succeeds, it publishes 0.0.0.0.
 */
package com.lorrerel.profinanceapi.cluster;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.utils.StringUtils;

public class PublicIpResolver implements Runnable {
   private List<String> addresses = new ArrayList<>();
   private Pattern ipPattern = Pattern.compile("(^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])$)");

   // Takes a ';'-separated list of addresses that are queried in order
   public PublicIpResolver(String identificationAddress) {
      if (!StringUtils.isEmpty(identificationAddress)) {
         String[] addrSplit = identificationAddress.split(";");
         // Splitting ";" yields an empty array, since trailing empty strings are dropped, so
         // nothing is added.
         if (addrSplit.length > 0) {
            Collections.addAll(this.addresses, addrSplit);
         }
      }

   }

   private void publishIp(String ip) {
      ServerApi.Companion.getConnectionManager().setPublicIp(ip);
      ServerApi.Companion.getConnectionManager().getNetworkManager().refresh();
   }

   private String fetchIp(String specificAddress) throws Exception {
      BufferedReader reader = null;
      HttpClient httpClient = null;

      String ip;
      try {
         BasicHttpParams timeoutParameters = new BasicHttpParams();
         // Two seconds each for connecting and for reading, so an unresponsive address is
         // abandoned quickly and the next one is tried.
         HttpConnectionParams.setConnectionTimeout(timeoutParameters, 2000);
         HttpConnectionParams.setSoTimeout(timeoutParameters, 2000);
         httpClient = new DefaultHttpClient(timeoutParameters);
         HttpGet httpget = new HttpGet();
         httpget.setURI(new URI(specificAddress));
         HttpResponse response = httpClient.execute(httpget);
         reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
         String line = "";
         StringBuilder output = new StringBuilder(line);
         String NL = System.getProperty("line.separator");

         // Every line, including the last, gets the platform line separator, which the $ anchor
         // accepts as a final terminator.
         while((line = reader.readLine()) != null) {
            output.append(line).append(NL);
         }

         reader.close();
         ip = this.extractIp(output.toString());
      } finally {
         if (reader != null) {
            try {
               reader.close();
            } catch (IOException e) {
               ServerApi.Companion.getErrorLogger().log(this.getClass().getName(), e);
            }
         }

         // Releases the client's connections whether the request succeeded or threw.
         if (httpClient != null) {
            httpClient.getConnectionManager().shutdown();
         }
      }

      return ip;
   }

   public String extractIp(String text) {
      Matcher matcher = this.ipPattern.matcher(text);
      // Null on no match; run treats that like a failed request and moves on.
      return matcher.find() ? matcher.group(1) : null;
   }

   @Override
   public void run() {
      String externalIp = null;

      for (String address : this.addresses) {
         externalIp = null;

         try {
            // Bad URIs, timeouts and IO errors are swallowed, so a failing address simply falls
            // through to the next.
            externalIp = this.fetchIp(address);
         } catch (Exception e) {
         }

         if (externalIp != null) {
            break;
         }
      }

      // Publishing happens once per run, even when every address failed.
      this.publishIp(externalIp == null ? "0.0.0.0" : externalIp);
   }
}
