/*
 * Under FIELD access, JAXB reads the two fields directly, so no getters are needed to serialize
 * it; callers fill it through the setters.
 */
package api.domain.model.oauth;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The body posted to /OAuth2/Authorize.
 */
@XmlRootElement(name = "authorizationRequest")
@XmlAccessorType(XmlAccessType.FIELD)
public class AuthorizationRequest {
    private String email;
    private String password;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
