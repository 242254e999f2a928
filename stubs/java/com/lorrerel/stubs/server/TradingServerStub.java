// Stand-in for the trading server, which can't be had here. Listens on loopback on the
// port that the app's connection setting names (over TLS, with its own self-signed certificate in
// stubs/, when the setting's secure flag is true), speaks the app's wire protocol through the
// project's own pfix classes (PfixSession) and answers from its market and desk. Started by
// `mvn -q -Pstub-server` (README) or in-process by tests and the AppLauncher; stops by
// itself when the last client disconnects (stopWhenIdle) or when closed.
package com.lorrerel.stubs.server;

import com.lorrerel.core.managers.session.AppSession;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class TradingServerStub implements AutoCloseable {
    /** The app's connection setting: the list of servers it offers at sign-in, in ServerInfo's form. */
    public static final String SETTING_FILE = "src/main/res/values/strings_p11.xml", SETTING = "server_connections";
    /** The stand-in's own certificate and key (self-signed, for localhost; made with keytool), which it speaks TLS with, and the store's password. */
    public static final String CERTIFICATE_FILE = "stubs/stand-in-tls.p12";
    private static final char[] CERTIFICATE_PASSWORD = "stand-in".toCharArray();

    private final ServerSocket socket;
    private final Market market;
    private final Desk desk;
    private final boolean stopWhenIdle;
    private final ScheduledExecutorService ticker;
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private volatile boolean closed;

    private TradingServerStub(StubData data, int port, boolean stopWhenIdle, boolean secure) throws IOException {
        this.stopWhenIdle = stopWhenIdle;
        market = new Market(data.instruments, 7L, System.currentTimeMillis());
        desk = new Desk(data, market);
        socket = secure ? tlsContext().getServerSocketFactory().createServerSocket() : new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        ticker = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "stub-server-ticker"));
        ticker.scheduleAtFixedRate(() -> market.tick(System.currentTimeMillis()), data.tickMillis, data.tickMillis, TimeUnit.MILLISECONDS);
        daemon(this::accept, "stub-server-accept").start();
    }

    /** Starts the stand-in on port (0: any free port) with the given data. */
    public static TradingServerStub start(StubData data, int port, boolean stopWhenIdle) throws IOException {
        return start(data, port, stopWhenIdle, false);
    }

    /** The same, speaking TLS when secure. */
    public static TradingServerStub start(StubData data, int port, boolean stopWhenIdle, boolean secure) throws IOException {
        return new TradingServerStub(data, port, stopWhenIdle, secure);
    }

    /** A TLS context with the stand-in's certificate. */
    private static SSLContext tlsContext() throws IOException {
        try (InputStream in = new FileInputStream(CERTIFICATE_FILE)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, CERTIFICATE_PASSWORD);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, CERTIFICATE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException("cannot use the certificate in " + CERTIFICATE_FILE, e);
        }
    }

    public static TradingServerStub start(String dataFile, int port, boolean stopWhenIdle) throws IOException {
        return start(StubData.load(Paths.get(dataFile)), port, stopWhenIdle);
    }

    /** Starts it on the port of the app's connection setting, over TLS when its secure flag is true, with the default data file. */
    public static TradingServerStub start(boolean stopWhenIdle) throws IOException {
        return start(StubData.load(Paths.get(StubData.DEFAULT_FILE)), configuredPort(), stopWhenIdle, configuredSecure());
    }

    /** The port of the first entry ("name|host:port|secure|http") of the app's server list. */
    public static int configuredPort() throws IOException {
        String first = configuredEntry();
        Matcher m = Pattern.compile("^[^|]*\\|[^|:,]+:(\\d+)").matcher(first == null ? "" : first.trim());
        if (m.find()) return Integer.parseInt(m.group(1));
        throw new IOException("no server entry with a port in " + (System.getProperty(AppSession.CONNECTIONS_PROPERTY) != null ? AppSession.CONNECTIONS_PROPERTY : SETTING_FILE));
    }

    /** Whether that entry's secure flag (its third field) is true. */
    public static boolean configuredSecure() throws IOException {
        String first = configuredEntry();
        String[] fields = first == null ? new String[0] : first.split("\\|");
        return fields.length > 2 && Boolean.parseBoolean(fields[2].trim());
    }

    /** The first entry of the app's server list: the system property AppSession reads first, else the string array of the setting file. */
    private static String configuredEntry() throws IOException {
        String first = null;
        String property = System.getProperty(AppSession.CONNECTIONS_PROPERTY);
        if (property != null) first = property.split(";")[0];
        else try {
            NodeList arrays = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new File(SETTING_FILE)).getElementsByTagName("string-array");
            for (int n = 0; n < arrays.getLength(); n++) {
                Element array = (Element) arrays.item(n);
                if (SETTING.equals(array.getAttribute("name"))) first = array.getElementsByTagName("item").item(0).getTextContent();
            }
        } catch (Exception e) {
            throw new IOException("cannot read the setting " + SETTING + " in " + SETTING_FILE, e);
        }
        return first;
    }

    /** true when something answers on the loopback port (a stand-in started elsewhere). */
    public static boolean isRunning(int port) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public int port() {
        return socket.getLocalPort();
    }

    public Market market() {
        return market;
    }

    public Desk desk() {
        return desk;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (closed) return;
        closed = true;
        ticker.shutdownNow();
        try {
            socket.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        for (Connection c : connections) c.close();
        synchronized (this) {
            notifyAll();
        }
    }

    /** Drops every client's connection, as a server restart does: each is told to connect again (56); it keeps listening for them. */
    public void dropConnections() {
        for (Connection c : connections) {
            c.session.reconnect("Server restart");
            c.close();
        }
    }

    /** Blocks until the stand-in has stopped. */
    public synchronized void await() throws InterruptedException {
        while (!closed) wait();
    }

    private void accept() {
        while (!closed) {
            try {
                Socket s = socket.accept();
                s.setTcpNoDelay(true);
                Connection c = new Connection(s);
                connections.add(c);
                daemon(c::run, "stub-server-session-" + s.getPort()).start();
            } catch (IOException e) {
                if (!closed) System.err.println("stub server: " + e);
            }
        }
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    /** One client: reads its frames (a 4-byte length, then the body) and hands them to its PfixSession. */
    final class Connection {
        private final Socket socket;
        private final DataOutputStream out;
        private final PfixSession session;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
            this.session = new PfixSession(desk, this::send);
        }

        void run() {
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                while (!closed && !session.isLoggedOut()) {
                    int length = in.readInt();
                    if (length <= 0 || length > 16 << 20) throw new IOException("bad frame length " + length);
                    byte[] body = new byte[length];
                    in.readFully(body);
                    try {
                        session.receive(body);
                    } catch (RuntimeException e) {
                        System.err.println("stub server: request not handled: " + e);
                    }
                }
            } catch (EOFException e) {
                // the client went away
            } catch (IOException e) {
                if (!closed && !socket.isClosed()) System.err.println("stub server session: " + e);
            } finally {
                close();
                connections.remove(this);
                // a probe that never signed in (isRunning) doesn't stop it
                if (stopWhenIdle && session.hasSignedIn() && connections.isEmpty()) TradingServerStub.this.close();
            }
        }

        /** Writes one frame; frames of several threads (answers, the quote stream) don't interleave. */
        void send(byte[] body) {
            synchronized (out) {
                try {
                    out.writeInt(body.length);
                    out.write(body);
                    out.flush();
                } catch (IOException e) {
                    close();
                }
            }
        }

        void close() {
            session.end();
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /** Standalone start: `mvn -q -Pstub-server` (README); keep (or --keep) keeps it running after the app disconnects. */
    public static void main(String[] args) throws Exception {
        boolean keep = false;
        String file = StubData.DEFAULT_FILE;
        for (String a : args) {
            if (a.equals("keep") || a.equals("--keep")) keep = true;
            else file = a;
        }
        try (TradingServerStub server = start(StubData.load(Paths.get(file)), configuredPort(), !keep, configuredSecure())) {
            System.out.println("Trading-server stand-in listening on loopback port " + server.port() + (configuredSecure() ? " (TLS)" : "")
                    + (keep ? "" : "; it stops when the app disconnects"));
            server.await();
        }
    }
}
