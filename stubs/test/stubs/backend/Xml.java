/*
 * Stand-in for the app's backend, for tests and the start launcher; not the real service.
 * A tiny XML writer for the replies of the backend replacement.
 */
package stubs.backend;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Writes one XML document; names are written as given, values escaped, null values left out. */
final class Xml {
    private final StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    private final Deque<String> open = new ArrayDeque<>();
    private boolean startTagOpen;

    static Xml doc(String root) {
        return new Xml().open(root);
    }

    Xml open(String name) {
        closeStartTag();
        out.append('<').append(name);
        open.push(name);
        startTagOpen = true;
        return this;
    }

    /** An attribute of the element just opened; a null value writes nothing. */
    Xml attr(String name, Object value) {
        if (!startTagOpen) {
            throw new IllegalStateException("attribute " + name + " after content");
        }
        if (value != null) {
            out.append(' ').append(name).append("=\"").append(escape(String.valueOf(value))).append('"');
        }
        return this;
    }

    Xml text(Object value) {
        closeStartTag();
        if (value != null) {
            out.append(escape(String.valueOf(value)));
        }
        return this;
    }

    /** A child element holding only text; a null value writes no element. */
    Xml leaf(String name, Object value) {
        if (value == null) {
            return this;
        }
        return open(name).text(value).close();
    }

    /** An element holding text, with one attribute (the msgId/value pairs of the API). */
    Xml leafWithAttr(String name, String attrName, Object attrValue, Object value) {
        return open(name).attr(attrName, attrValue).text(value).close();
    }

    Xml close() {
        String name = open.pop();
        if (startTagOpen) {
            out.append("/>");
            startTagOpen = false;
        } else {
            out.append("</").append(name).append('>');
        }
        return this;
    }

    String build() {
        while (!open.isEmpty()) {
            close();
        }
        return out.toString();
    }

    private void closeStartTag() {
        if (startTagOpen) {
            out.append('>');
            startTagOpen = false;
        }
    }

    private static final Pattern LEAF = Pattern.compile(
            "<(?:[\\w.-]+:)?([\\w.-]+)(?:\\s[^<>]*?)?(?:/>|>([^<]*)</(?:[\\w.-]+:)?\\1\\s*>)");
    private static final Pattern ENTITY = Pattern.compile("&(#x[0-9a-fA-F]+|#\\d+|amp|lt|gt|quot|apos);");

    /**
     * The leaf elements (elements holding only text) of a posted XML form, by local name; the
     * first of each name wins; text unescaped and trimmed. Root name and nesting are ignored, so
     * the exact request shape need not be known. Plain pattern matching, no XML parser: the
     * forms the app posts are small and flat.
     */
    static Map<String, String> leafFields(String xml) {
        Map<String, String> m = new LinkedHashMap<>();
        if (xml == null || xml.isBlank()) {
            return m;
        }
        String body = xml.replaceAll("(?s)<\\?.*?\\?>|<!--.*?-->", "");
        Matcher leaf = LEAF.matcher(body);
        while (leaf.find()) {
            m.putIfAbsent(leaf.group(1), leaf.group(2) == null ? "" : unescape(leaf.group(2)).trim());
        }
        return m;
    }

    static String unescape(String s) {
        Matcher e = ENTITY.matcher(s);
        StringBuilder b = new StringBuilder();
        while (e.find()) {
            String n = e.group(1);
            String r = switch (n) {
                case "amp" -> "&";
                case "lt" -> "<";
                case "gt" -> ">";
                case "quot" -> "\"";
                case "apos" -> "'";
                default -> new String(Character.toChars(n.startsWith("#x")
                        ? Integer.parseInt(n.substring(2), 16) : Integer.parseInt(n.substring(1))));
            };
            e.appendReplacement(b, Matcher.quoteReplacement(r));
        }
        e.appendTail(b);
        return b.toString();
    }

    static String escape(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&' -> b.append("&amp;");
                case '<' -> b.append("&lt;");
                case '>' -> b.append("&gt;");
                case '"' -> b.append("&quot;");
                default -> {
                    // Characters XML 1.0 forbids are dropped.
                    if (c >= 0x20 || c == '\t' || c == '\n' || c == '\r') {
                        b.append(c);
                    }
                }
            }
        }
        return b.toString();
    }
}
