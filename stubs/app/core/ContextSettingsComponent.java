// Stand-in for an ad SDK type that is not served: the component TwoDependencyProvider builds.
package app.core;

public class ContextSettingsComponent {
    public ContextSettingsComponent(ContextComponent context, SettingsComponent settings) {
    }
}
