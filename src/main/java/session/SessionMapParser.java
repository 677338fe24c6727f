/*
 * Parses a JSON string into a HashMap from integer keys to byte arrays, using Gson with the
 * captured map type.
 */
package session;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class SessionMapParser {
    
    public SessionMapParser() {
        super();
    }
    
    public final HashMap<Integer, byte[]> parseSessionMap(String s) {
        Type type = new MapTypeToken().getType();
        // Gson returns null for null input and throws JsonSyntaxException on malformed JSON.
        return (HashMap) new Gson().fromJson(s, TypeToken.get(type));
    }
}
