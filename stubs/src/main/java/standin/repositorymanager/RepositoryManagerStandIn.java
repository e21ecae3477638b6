/*
 * Stand-in for the UAB repository manager, which is a server that can't be had here. It serves
 * Maven-layout folders over HTTP: the search the bootstrap asks for, computed from the POM files
 * of the folders, and the folders' files for downloads.
 */
package standin.repositorymanager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Serves, under http://localhost:&lt;port&gt;/nexus:
 * <ul>
 * <li>service/local/data_index?g=&lt;groupId&gt;[&amp;a=&lt;artifactId&gt;]: the artifacts of the
 * group (with a trailing ".*", of the group and its subgroups) as search results;</li>
 * <li>content/&lt;path&gt;: the file at that path of the first folder that has it.</li>
 * </ul>
 */
public final class RepositoryManagerStandIn {

    private RepositoryManagerStandIn() {
    }

    /**
     * Arguments: the folders, separated by the path separator (default
     * stubs/target/sample-repository), and the port (default 8081).
     */
    public static void main(final String[] args) throws IOException {
        final String folders = args.length > 0 ? args[0] : "stubs/target/sample-repository";
        final int port = args.length > 1 ? Integer.parseInt(args[1]) : 8081;
        final List<File> roots = new ArrayList<File>();
        for (String folder : folders.split(File.pathSeparator)) {
            roots.add(new File(folder));
        }
        start(roots, port);
        System.out.println("Repository manager stand-in on http://localhost:" + port + "/nexus serving " + roots);
    }

    public static HttpServer start(final List<File> folders, final int port) throws IOException {
        final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/nexus/service/local/data_index", exchange -> {
            final Map<String, String> query = new HashMap<String, String>();
            final String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : (rawQuery == null ? "" : rawQuery).split("&")) {
                final int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
            final StringBuilder xml = new StringBuilder("<search-results><data>");
            for (File folder : folders) {
                search(folder, query.get("g"), query.get("a"), xml);
            }
            reply(exchange, 200, xml.append("</data></search-results>").toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/nexus/content/", exchange -> {
            final String path = exchange.getRequestURI().getPath().substring("/nexus/content/".length());
            for (File folder : folders) {
                final File file = new File(folder, path);
                if (file.isFile()) {
                    exchange.sendResponseHeaders(200, file.length());
                    final InputStream in = new FileInputStream(file);
                    final OutputStream out = exchange.getResponseBody();
                    final byte[] buffer = new byte[8192];
                    for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                        out.write(buffer, 0, read);
                    }
                    in.close();
                    exchange.close();
                    return;
                }
            }
            reply(exchange, 404, new byte[0]);
        });
        server.start();
        return server;
    }

    private static void reply(final HttpExchange exchange, final int status, final byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /**
     * Appends an artifact element for each POM below the folder that the query matches.
     */
    private static void search(final File folder, final String group, final String artifactId, final StringBuilder xml) {
        final File[] files = folder.listFiles();
        if (files == null || group == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                search(file, group, artifactId, xml);
            } else if (file.getName().endsWith(".pom")) {
                final Element pom = parse(file);
                final String groupId = value(pom, "groupId");
                final boolean groupMatches = group.endsWith(".*")
                    ? (groupId + ".").startsWith(group.substring(0, group.length() - 1)) : groupId.equals(group);
                if (groupMatches && (artifactId == null || artifactId.equals(value(pom, "artifactId")))) {
                    final String packaging = value(pom, "packaging");
                    xml.append("<artifact><groupId>").append(groupId).append("</groupId><artifactId>")
                       .append(value(pom, "artifactId")).append("</artifactId><version>").append(value(pom, "version"))
                       .append("</version><packaging>").append(packaging.isEmpty() ? "jar" : packaging)
                       .append("</packaging></artifact>");
                }
            }
        }
    }

    private static Element parse(final File pom) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(pom).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalStateException("Unable to read " + pom, e);
        }
    }

    /**
     * The text of a child element of the POM's project; the group and the version may come from
     * its parent.
     */
    private static String value(final Element element, final String name) {
        String inherited = "";
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (name.equals(child.getNodeName())) {
                return child.getTextContent().trim();
            }
            if ("parent".equals(child.getNodeName())) {
                inherited = value((Element) child, name);
            }
        }
        return "groupId".equals(name) || "version".equals(name) ? inherited : "";
    }
}
