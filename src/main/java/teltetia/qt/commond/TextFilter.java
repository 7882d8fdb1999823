package teltetia.qt.commond;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Chat text, names and remarks are kept URL-encoded (UTF-8) in the local database, so emoji
 * codes, quotes and line breaks survive storage. decode throws on text that is not encoded.
 */
public final class TextFilter {

    public static String encode(String text) {
        if (text == null)
            return null;
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    public static String decode(String text) {
        if (text == null)
            return null;
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
