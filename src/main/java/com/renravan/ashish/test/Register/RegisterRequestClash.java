/*
 * Builds a Volley POST that sends six fields, including p_tag and town_hall, as a form body. The
 * reply comes back as a string through the given listener, and failures through the error
 * listener.
 */
package com.renravan.ashish.test.Register;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class RegisterRequestClash extends StringRequest {

    /**
     * Fixed at class load from the registration.url property, or its default, with this script's
     * path appended. Later property changes are not picked up.
     */
    private static final String REGISTER_REQUEST_URL_CLASH= System.getProperty("registration.url", "https://registration-portal.example") + "/RegClashNew.php";
    private Map<String, String> params;
    public RegisterRequestClash(String name, String email, String phone, String p_tag, String town_hall, String clg_name, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, REGISTER_REQUEST_URL_CLASH, listener, errorListener);
        params= new HashMap<>();
        params.put("name",name);
        params.put("email",email);
        params.put("phone",phone);
        params.put("p_tag",p_tag);
        params.put("town_hall",town_hall);
        params.put("clg_name",clg_name);
    }
    @Override
    public Map<String, String> getParams() {
        // Volley calls this when encoding the POST body. The same map is returned on every call.
        return params;
    }
}
