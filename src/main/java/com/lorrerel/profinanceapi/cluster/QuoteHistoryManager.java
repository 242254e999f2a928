/*
 * Fetches chart history over short-lived side connections. fetchHistory runs on a pool thread: it
 * picks the best server node of a cached route, opens a dedicated PFixDataClientHandler whose
 * responses and errors return to this same object, and sends the request. handle publishes each
 * 404 history response on the bus. When a response is marked last, it disconnects that connection
 * and drops it from the shared connections list, which both sides change under lock.
 */
package com.lorrerel.profinanceapi.cluster;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.managers.repository.RepositoryManager;
import com.lorrerel.profinanceapi.events2.ChartHistoryFileListEvent;
import com.lorrerel.profinanceapi.models.records.ServerInfo;
import com.lorrerel.profinanceapi.client.connection.ErrorListener;
import com.lorrerel.profinanceapi.pfix.client.PFixDataClientHandler;
import com.lorrerel.profinanceapi.client.connection.ResponseHandler;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.PFixAbstractMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixHistoryResponse;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QuoteHistoryManager implements ResponseHandler, ErrorListener {

    /**
     * A cached pool gives each request its own thread, so one slow connect does not hold up other
     * requests.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();

    private final Object lock = new Object();

    private RepositoryManager session = ServerApi.Companion.getRepositoryManager();


    private List<PFixDataClientHandler> connections = Collections.synchronizedList(new ArrayList<PFixDataClientHandler>());

    /**
     * Read once, when the object is built; the isStopping check in fetchHistory uses this
     * connector, not one set up later.
     */
    private ClientSession connectionManager = ServerApi.Companion.getConnectionManager() .getConnector();

    QuoteHistoryManager() {
    }

    // Opens a separate connection to the route's best server node and sends the request over it.
    public void fetchHistory(PFixAbstractMessage message, int index) {



        executor.execute(new Runnable() {

            PFixAbstractMessage requestMessage = message;

            @Override
            public void run() {

                // index is the key of a cached route; if no route or best node is found, the
                // request is dropped and no response ever comes.
                RouteMessage route = session.getCacheRepository().getRoutes().get(index);
                if (route == null) return;

                Integer serverNodeId = route.getBestServerNodeID();
                if (serverNodeId == null) return;
                if (connectionManager.isStopping()) return;


                ClusterNode node = session.getCacheRepository().getClusterRepository().getNode(serverNodeId);

                if (node != null) {

                    ServerInfo serverInfo = node.getServerInfo();

                    // This object is both response handler and error listener, so history frames
                    // for this connection arrive in handle below.
                    PFixDataClientHandler client = new PFixDataClientHandler(-1, QuoteHistoryManager.this, QuoteHistoryManager.this);

                    try {
                        // A failure disconnects the client and ends the task.
                        client.connect(serverInfo, ServerApi.Companion.getConnectionManager().isExploreMode(), "QuoteHistoryConnection", true);
                    } catch (Exception e) {
                        connections.remove(client);
                        client.disconnect();
                        return;
                    }


                    client.send(requestMessage);


                    // Added only after a successful connect and send; handle removes it again once
                    // the last response arrives.
                    synchronized (lock) {
                        connections.add(client);
                    }
                }
            }
        });
    }

    @Override
    public void handle(Message message, PFixDataClientHandler connection) {
        try {
            // Any other message code on this connection is ignored.
            if (message.getCode() == 404) {
                PFixHistoryResponse historyMessage = (PFixHistoryResponse) message;

                ServerApi.Companion.getBusManager().publish(new ChartHistoryFileListEvent(historyMessage));

                // A history answer may span several frames; for example, three 404 frames publish
                // three events, and the connection closes only after the third, which is marked
                // last.
                if (historyMessage.isLast()) {
                    connection.disconnect();

                    synchronized (lock) {
                        connections.remove(connection);
                    }
                }
            }

        } catch (Exception e) {
            ServerApi.Companion.getEventManager().logError(getClass().getName(), e);
        }
    }

    @Override
    public void onError(Throwable err) {
        // Only logged: the connection stays in the list and the request is not retried.
        ServerApi.Companion.getEventManager().logWarning("Error","Connection error");
    }
}
