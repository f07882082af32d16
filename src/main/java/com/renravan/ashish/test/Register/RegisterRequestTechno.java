/*
 * Builds the POST that RegTechno sends: five form fields, starting with lname, go to this script.
 * The reply string reaches RegTechno's JSON parsing listener, and failures reach its error
 * listener.
 */
package com.renravan.ashish.test.Register;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class RegisterRequestTechno extends StringRequest {

    /**
     * Resolved once at class load from the registration.url property, or its default if unset,
     * with this script's path appended.
     */
    private static final String REGISTER_REQUEST_URL_TECHNO= System.getProperty("registration.url", "https://registration-portal.example") + "/RegTechnoNew.php";
    private Map<String, String> params;
    public RegisterRequestTechno(String lname, String name, String email, String phone, String clg_name, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, REGISTER_REQUEST_URL_TECHNO, listener, errorListener);
        params= new HashMap<>();
        params.put("lname",lname);
        params.put("name",name);
        params.put("email",email);
        params.put("phone",phone);
        params.put("clg_name",clg_name);
    }
    @Override
    public Map<String, String> getParams() {
        // Volley form-encodes this map as the body. A field entered as a single space is sent
        // unchanged.
        return params;
    }
}
