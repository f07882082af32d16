/*
 * Builds a Volley POST carrying four fields in its form body. The string reply and any failure go
 * to the two listeners the caller passes in.
 */
package com.renravan.ashish.test.Register;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class RegisterRequestFifa extends StringRequest {

    /**
     * Resolved once at class load: the registration.url system property, or the default base when
     * unset, plus this script's path.
     */
    private static final String REGISTER_REQUEST_URL= System.getProperty("registration.url", "https://registration-portal.example") + "/RegFifa.php";
    private Map<String, String> params;
    public  RegisterRequestFifa (String name, String email, String phone, String clg_name, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, REGISTER_REQUEST_URL, listener, errorListener);
        params= new HashMap<>();
        params.put("name",name);
        params.put("email",email);
        params.put("phone",phone);
        params.put("clg_name",clg_name);

    }
    @Override
    public Map<String, String> getParams() {
        // Supplies the map that Volley form-encodes as the POST body.
        return params;
    }
}
