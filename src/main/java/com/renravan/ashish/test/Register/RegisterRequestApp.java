/*
 * Builds a Volley POST whose form body carries the six strings given to the constructor. The reply
 * body goes to the caller's listener as a string, and failures go to the error listener.
 */
package com.renravan.ashish.test.Register;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class RegisterRequestApp extends StringRequest {

    /**
     * Computed once when the class loads. The base comes from the registration.url system
     * property, or a built-in default if it is unset, with the script path appended. Setting the
     * property later changes nothing.
     */
    private static final String REGISTER_REQUEST_URL_APP= System.getProperty("registration.url", "https://registration-portal.example") + "/RegAppmania.php";
    private Map<String, String> params;
    public RegisterRequestApp(String tname, String lname, String lstream, String lemail, String lphone, String clg_name, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, REGISTER_REQUEST_URL_APP, listener, errorListener);
        params= new HashMap<>();
        params.put("tname",tname);
        params.put("lname",lname);
        params.put("lstream",lstream);
        params.put("lemail",lemail);
        params.put("lphone",lphone);
        params.put("clg_name",clg_name);

    }

    @Override
    public Map<String, String> getParams() {
        // Volley reads this map to build the form-encoded body. HashMap keeps no fixed key order.
        return params;
    }
}
