/* Stand-in for UpdateAppUtils' UpdateConfig (model), not served by any registry: options of the
 * update prompt; a forced update cannot be dismissed. */
package model;

public class UpdateConfig {
    private boolean force;

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
