/*
 * Base FragmentActivity whose toClass starts the given activity class, carrying the bundle's
 * extras.
 */
package com.calbevik.common.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
    public void toClass(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }
}
