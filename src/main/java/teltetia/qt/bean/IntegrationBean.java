/*
 * Stores one record as three strings, a name, a value and a time, each defaulting to "". The
 * integration value is text, so totals need parsing first. The class declares no serialVersionUID,
 * so changing members breaks older serialized forms.
 */
package teltetia.qt.bean;

import java.io.Serializable;

public class IntegrationBean implements Serializable {
    private String activeName = "";
    private String integration = "";
    private String activeTime = "";

    public String getActiveName() {
        return activeName;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public String getIntegration() {
        return integration;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setIntegration(String integration) {
        this.integration = integration;
    }

}
