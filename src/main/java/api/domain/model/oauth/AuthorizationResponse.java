/*
 * Under FIELD access, JAXB fills accessToken without a setter; it stays null if the response has
 * no such element.
 */
package api.domain.model.oauth;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The body that /OAuth2/Authorize answers with.
 */
@XmlRootElement(name = "authorizationResponse")
@XmlAccessorType(XmlAccessType.FIELD)
public class AuthorizationResponse {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
