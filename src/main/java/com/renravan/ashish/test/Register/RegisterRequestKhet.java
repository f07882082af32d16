/*
 * Builds a Volley POST whose form body has five fields, with stream and year but no clg_name key.
 * The reply string and failures go to the caller's two listeners.
 */
package com.renravan.ashish.test.Register;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class RegisterRequestKhet extends StringRequest {

    /**
     * Read once when the class loads, from the registration.url property or its fallback, plus
     * this script's path. It does not follow later property changes.
     */
    private static final String REGISTER_REQUEST_URL_KHET= System.getProperty("registration.url", "https://registration-portal.example") + "/RegKhet.php";
    private Map<String, String> params;
    public RegisterRequestKhet(String name, String stream, String year, String email, String phone, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, REGISTER_REQUEST_URL_KHET, listener, errorListener);
        params= new HashMap<>();
        params.put("name",name);
        params.put("stream",stream);
        params.put("year",year);
        params.put("email",email);
        params.put("phone",phone);
    }
    @Override
    public Map<String, String> getParams() {
        // Volley form-encodes this map into the request body.
        return params;
    }
}
