package com.lorrerel.profinanceapi.managers.setting;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import com.lorrerel.profinanceapi.models.enums.ExternalProvider;
import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.profinanceapi.models.enums.ValidationState;
import com.lorrerel.profinanceapi.models.records.ServerInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

// Settings manager that returns fixed values and ignores all writes.
@Metadata(mv = {1, 1, 15}, d1 = "\0`\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010%\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0010\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016J\b\u0010\u0005\u001a\u00020\u0006H\u0016J\b\u0010\u0007\u001a\u00020\bH\u0016J\b\u0010\t\u001a\u00020\bH\u0016J\b\u0010\n\u001a\u00020\u000bH\u0016J\b\u0010\f\u001a\u00020\u000bH\u0016J\b\u0010\r\u001a\u00020\bH\u0016J\b\u0010\u000e\u001a\u00020\bH\u0016J\u000e\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\b0\u0010H\u0016J\u000e\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\b0\u0010H\u0016J\b\u0010\u0012\u001a\u00020\u0013H\u0016J\b\u0010\u0014\u001a\u00020\bH\u0016J\u000e\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\b0\u0016H\u0016J\b\u0010\u0017\u001a\u00020\u0018H\u0016J\b\u0010\u0019\u001a\u00020\u0018H\u0016J\u0014\u0010\u001a\u001a\u000e\u0012\u0004\u0012\u00020\u001c\u0012\u0004\u0012\u00020\u001c0\u001bH\u0016J\b\u0010\u001d\u001a\u00020\u001eH\u0016J\b\u0010\u001f\u001a\u00020\bH\u0016J\u000e\u0010 \u001a\b\u0012\u0004\u0012\u00020\b0\u0016H\u0016J\u000e\u0010!\u001a\b\u0012\u0004\u0012\u00020\b0\u0016H\u0016J\b\u0010\"\u001a\u00020\u0018H\u0016J\b\u0010#\u001a\u00020\u0018H\u0016J\b\u0010$\u001a\u00020%H\u0016J\u000e\u0010&\u001a\b\u0012\u0004\u0012\u00020\b0\u0016H\u0016J\b\u0010'\u001a\u00020\bH\u0016J\b\u0010(\u001a\u00020\bH\u0016J\b\u0010)\u001a\u00020\u0004H\u0016J\b\u0010*\u001a\u00020\u0018H\u0016J\b\u0010+\u001a\u00020\u0004H\u0016J\u0017\u0010,\u001a\u00020\u00042\b\u0010-\u001a\u0004\u0018\u00010\u0018H\u0016\u00a2\u0006\u0002\u0010.J\u001e\u0010/\u001a\u00020\u00042\u0014\u00100\u001a\u0010\u0012\u0004\u0012\u00020\u001c\u0012\u0004\u0012\u00020\u001c\u0018\u00010\u001bH\u0016J\u0010\u00101\u001a\u00020\u00042\u0006\u0010-\u001a\u00020\u0018H\u0016J\u0018\u00102\u001a\u00020\u00042\u000e\u0010-\u001a\n\u0012\u0004\u0012\u00020\b\u0018\u00010\u0016H\u0016J\u0012\u00103\u001a\u00020\u00042\b\u0010-\u001a\u0004\u0018\u00010\bH\u0016J\b\u00104\u001a\u00020\u0018H\u0016\u00a8\u00065", d2={"Lcom/lorrerel/profinanceapi/managers/setting/SettingManagerStub;", "Lcom/lorrerel/profinanceapi/managers/setting/ISettingManager;", "()V", "clearData", "", "extResource", "Lcom/lorrerel/profinanceapi/models/enums/EExtResource;", "getBannerUrl", "", "getBrandingKey", "getBrandingServerInfo", "Lcom/lorrerel/profinanceapi/models/records/ServerInfo;", "getCurrentServerInfo", "getCurrentServerLocalization", "getDateOfBuild", "getDefaultIndices", "", "getDefaultInstruments", "getDefaultRootEmulatorValidationState", "Lcom/lorrerel/profinanceapi/models/enums/ESValidationState;", "getDeviceID", "getFavorites", "", "getIsAllowUnverifiedSert", "", "getNewInstallKey", "getNewsReadIds", "", "", "getProductType", "Lcom/lorrerel/profinanceapi/models/enums/EProductType;", "getPushNotificationToken", "getSecureCertificateThumbprint", "getSecureDomainName", "getShouldSendDeviceId", "getShowAmountInLots", "getSystemLocale", "Ljava/util/Locale;", "getTimeAndSalesFavorites", "getUniqueFingerprint", "getUserList", "initUserSettings", "isUnsecureDeviceAcepted", "removePassword", "setNewInstallKey", "value", "(Ljava/lang/Boolean;)V", "setNewsReadIds", "ids", "setShowAmountInLots", "setTimeAndSalesFavorites", "setUserList", "showOffsetInPoints", "ProfinanceApi_release"})
public final class SettingManagerStub implements ISettingManager
{
  /** No external resource is configured without the app's settings. */
  @Override
  public com.lorrerel.profinanceapi.models.enums.ExternalResource extResource() {
    return com.lorrerel.profinanceapi.models.enums.ExternalResource.NONE;
  }

  @Override
  public void setNewInstallKey(Boolean value) {}
  
  @Override
  public void setNewsReadIds(Map<Long, Long> ids) {}

  /** Without the app's settings nothing is kept between runs. */
  @Override
  public void saveAlert(com.lorrerel.profinanceapi.models.records.Alert alert) {}
  
  public boolean isAllowUnverifiedSert()
  {
    return false;
  }
  
  @Override
  public Boolean getIsAllowUnverifiedSert()
  {
    return Boolean.valueOf(isAllowUnverifiedSert());
  }
  
  @Override
  public String getNewInstallKey()
  {
    return "";
  }
  
  @Override
  public List<String> getFavorites()
  {
    return (List)new ArrayList();
  }
  
  @Override
  public List<String> getUserList()
  {
    return (List)new ArrayList();
  }
  
  @Override
  public String getDeviceID()
  {
    return "123eqwe";
  }
  
  @Override
  public List<String> getTimeAndSalesFavorites()
  {
    return (List)new ArrayList();
  }
  
  @Override
  public List<String> getUniqueFingerprint()
  {
    return (List)new ArrayList();
  }
  
  @Override
  public Map<Long, Long> getNewsReadIds()
  {
    return (Map)new LinkedHashMap();
  }
  
  @Override
  public Locale getSystemLocale()
  {
    Locale locale = Locale.getDefault();
    Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
    return locale;
  }
  
  @Override
  public String getBrandingKey()
  {
    return "123";
  }
  
  @Override
  public ValidationState getDefaultRootEmulatorValidationState()
  {
    return ValidationState.ALLOWED;
  }
  
  @Override
  public void initUserSettings() {}
  
  @Override
  public String getBannerUrl()
  {
    return "samplebrand";
  }
  
  @Override
  public ServerInfo getBrandingServerInfo()
  {
    return new ServerInfo("branding|trading.example:443|true|false");
  }
  
  @Override
  public boolean getShowAmountInLots()
  {
    return false;
  }
  
  @Override
  public boolean getShouldSendDeviceId()
  {
    return true;
  }
  
  @Override
  public void clearData() {}
  
  @Override
  public void setUserList(List<String> list) {}

  @Override
  public void setTimeAndSalesFavorites(List<String> list) {}

  @Override
  public List<String> getFavoriteSymbolNames()
  {
    return (List)new ArrayList();
  }
  
  @Override
  public void setPushNotificationToken(String token) {}
  
  @Override
  public void removePassword() {}
  
  @Override
  public String getDateOfBuild()
  {
    String str = new Date().toString();
    Intrinsics.checkExpressionValueIsNotNull(str, "Date().toString()");
    return str;
  }
  
  @Override
  public ExternalProvider getSecurityLevel()
  {
    return ExternalProvider.NONE;
  }
  
  @Override
  public boolean isUnsecureDeviceAcepted()
  {
    return false;
  }
  
  @Override
  public boolean isSecureDomainEnabled()
  {
    return true;
  }
  
  @Override
  public boolean isTradingEnabled()
  {
    return true;
  }
  
  @Override
  public ProductType getProductType()
  {
    return ProductType.GENERAL;
  }
  
  @Override
  public String getCurrentServerLocalization()
  {
    return "en";
  }
  
  @Override
  public ServerInfo getCurrentServerInfo()
  {
    return new ServerInfo("live|trading.example:443|true|false");
  }
  
  @Override
  public String getSecureCertificateThumbprint()
  {
    return "1234567890";
  }
  
  @Override
  public List<String> getDefaultIndices()
  {
    List<String> list = CollectionsKt.listOf(new String[] { "CHF/JPY", "EUR/CHF", "EUR/GBP", "EUR/JPY", "EUR/USD", "GBP/CHF", "GBP/JPY", "GBP/USD" });
    return list;
  }
  
  @Override
  public List<String> getDefaultInstruments()
  {
    List<String> list = CollectionsKt.listOf(new String[] { "CHF/JPY", "EUR/CHF", "EUR/GBP", "EUR/JPY", "EUR/USD", "GBP/CHF", "GBP/JPY", "GBP/USD" });
    return list;
  }

  @Override
  public String getSecureDomainName()
  {
    return "";
  }
}
