/*
 * Downloads an image from a URL on a background thread and hands the decoded Bitmap, or null on
 * failure, to a Callback once the task finishes.
 */
package com.garsario.mainapp.view.Captcha;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BitmapLoaderTask extends AsyncTask<String, Integer, Bitmap> {
    private Callback callback;



    public BitmapLoaderTask(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(String... params) {

        // Only the first argument passed to execute is used as the address.
        String path = params[0];

        HttpURLConnection connection = null;
        InputStream is = null;
        Bitmap bitmap = null;

        try {
            URL url = new URL(path);

            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");

            // Any status other than 200 yields null without reading the body.
            if (connection.getResponseCode() == 200) {
                is = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(is);

                return bitmap;
            } else
                return null;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early returns, so the stream and connection are
            // released after each attempt.
            try {
                if (is != null)
                    is.close();
                if (connection != null)
                    connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only after a caught exception, so the result is still null here.
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);

        // Runs on the UI thread after doInBackground, so the callback may update views; callback
        // must be non-null.
        callback.result(result);
    }



    interface Callback {
        void result(Bitmap result);
    }
}
