/*
 * AsyncTask whose background step does nothing and returns null.
 */
package com.cmcc.wificity.plus.core.utils;

import android.os.AsyncTask;

public class EmptyTask extends AsyncTask<Void, Void, Void> {

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }

}
