/*
 * Loads JSON from classpath resources and parses it with Gson. fromJsonToArray reads a resource
 * into a list of VideoResponse, getResponseObject reads one into an object of the class's type
 * parameter, and parseGsonArray parses a JSON string already in memory into a list. Both resource
 * readers join the file's lines with no separator before parsing, so the text reaches Gson as one
 * line.
 */
package com.philips.respironics;

import com.philips.respironics.learn.VideoResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.google.gson.reflect.TypeToken;

public class FileReader<ClassName> {

    public  List<VideoResponse> fromJsonToArray(String fileName) throws IOException {
        List<VideoResponse> appVideo = null;
        ClassLoader classLoader = getClass().getClassLoader();
        //Read JSON file
        try (
                InputStream in = classLoader.getResourceAsStream( fileName );
                InputStreamReader inputStreamReader = new InputStreamReader( in, StandardCharsets.UTF_8 );
                BufferedReader reader = new BufferedReader( inputStreamReader )
        ) {
                    String json = reader.lines().collect( Collectors.joining());
                    GsonBuilder jsonMapper = new GsonBuilder();
                    jsonMapper.serializeNulls();
                    // The anonymous TypeToken keeps the generic element type, so Gson builds
                    // VideoResponse objects rather than plain maps.
                    appVideo = (List<VideoResponse>) jsonMapper.create().fromJson(json, TypeToken.get(new TypeToken<List<VideoResponse>>(){}.getType()));
        }

        return appVideo;
    }

    public  static <T> List<T> parseGsonArray(String response, Class<T[]> type){
        Gson json = new Gson();
        T[] theList = json.fromJson( response, type);
        // Arrays.asList gives a fixed-size list backed by the parsed array, so adding or removing
        // elements throws UnsupportedOperationException.
        return Arrays.asList(theList);
    }

    public ClassName getResponseObject(String fileName ,Class<ClassName> response){
        ClassName res = null;
        ClassLoader classLoader = getClass().getClassLoader();
        InputStream in = null;
        // A missing resource or a failed read is printed and yields null instead of an exception.
        // A failure while closing the stream in the finally block also throws away a result that
        // was already parsed.
        try {
            in = classLoader.getResourceAsStream( fileName );
            if (in == null) throw new IOException("Resource not found: " + fileName);
            //Read JSON file
            try (
                    InputStreamReader inputStreamReader = new InputStreamReader( in, StandardCharsets.UTF_8 );
                    BufferedReader reader = new BufferedReader( inputStreamReader )
            ) {
                String json = reader.lines().collect( Collectors.joining());
                Gson js = new Gson();
                res = js.fromJson(json,response);
            }
        } catch (IOException e) {
            e.printStackTrace();
            res = null;
        }finally {
            try {
                if (in!=null){
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                res = null;
            }
        }
        return res;
    }
}
