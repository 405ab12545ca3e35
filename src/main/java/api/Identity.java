/*
 * A plain mutable holder: both fields start null and are stored exactly as given, with no
 * validation.
 */
package api;

/**
 * The credentials of the user a session logs in as.
 */
public class Identity {
    private String email;
    private String password;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
