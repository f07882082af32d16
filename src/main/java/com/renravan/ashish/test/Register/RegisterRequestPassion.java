/*
 * Builds a Volley POST carrying six fields, tname, mname, name, email, phone and clg_name, as a
 * form body. The caller's listeners receive the reply string or the failure.
 */
package com.renravan.ashish.test.Register;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class RegisterRequestPassion extends StringRequest {

    /**
     * Fixed when the class loads, from the registration.url property or its fallback base plus
     * this script's path. Setting the property afterwards changes nothing.
     */
    private static final String REGISTER_REQUEST_URL_PASSION= System.getProperty("registration.url", "https://registration-portal.example") + "/RegPassion.php";
    private Map<String, String> params;
    public RegisterRequestPassion(String tname, String mname, String name, String email, String phone, String clg_name, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, REGISTER_REQUEST_URL_PASSION, listener, errorListener);
        params= new HashMap<>();
        params.put("tname",tname);
        params.put("mname",mname);
        params.put("name",name);
        params.put("email",email);
        params.put("phone",phone);
        params.put("clg_name",clg_name);

    }
    @Override
    public Map<String, String> getParams() {
        // Gives Volley the map it form-encodes into the POST body.
        return params;
    }
}
