/*
 * Sends a JSON POST in the background. doInBackground writes the payload and reads the whole reply
 * off the main thread, then onPostExecute runs on the main thread and passes the result to the
 * handler. Any IOException leads to a null result, including a malformed URL or a reply status of
 * 400 or more.
 */
package com.valrilio.goa.thread;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Posts a JSON payload to the url and sends the handler a Message whose obj is the response body,
 * or null when the request fails.
 */
public class ThreadGetResponsePost extends AsyncTask<Void, Void, String> {

    private Handler handler;
    private String url;
    private String payload;

    public ThreadGetResponsePost(Context context, Handler handler, String url, String payload) {
        this.handler = handler;
        this.url = url;
        this.payload = payload;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            OutputStream outputStream = connection.getOutputStream();
            // The payload is sent as UTF-8 bytes to match the JSON content type.
            outputStream.write(payload.getBytes("UTF-8"));
            outputStream.close();
            // \A matches only at the start of input, so next() returns the entire body. An empty
            // body has no token, so the method returns "".
            Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
            return scanner.hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        // The message's what is 0 and its obj is the response string, or null.
        handler.obtainMessage(0, response).sendToTarget();
    }
}
