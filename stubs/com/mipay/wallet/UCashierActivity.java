// Stand-in for the wallet app's cashier screen (absent from this repo): billing is not rebuilt, so every order comes
// back unpaid, as a cancelled result with a code and a message.
package com.mipay.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UCashierActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra("code", 1).putExtra("message", "not paid: no payment service"));
        finish();
    }
}
