/*
 * Builds a Volley POST whose form body holds five fields, including stream and clg_name. The
 * string reply goes to the listener, and network failures go to the error listener.
 */
package com.renravan.ashish.test.Register;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class RegisterRequestOmega extends StringRequest {

    /**
     * Computed once at class load: the registration.url system property, or its default when
     * unset, with this script's path appended.
     */
    private static final String REGISTER_REQUEST_URL_OMEGA= System.getProperty("registration.url", "https://registration-portal.example") + "/RegOmega.php";
    private Map<String, String> params;
    public RegisterRequestOmega(String name, String stream ,String email, String phone, String clg_name, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, REGISTER_REQUEST_URL_OMEGA, listener, errorListener);
        params= new HashMap<>();
        params.put("name",name);
        params.put("stream",stream);
        params.put("email",email);
        params.put("phone",phone);
        params.put("clg_name",clg_name);

    }
    @Override
    public Map<String, String> getParams() {
        // Volley calls this to form-encode the body. No key order is fixed, since the map is a
        // HashMap.
        return params;
    }
}
