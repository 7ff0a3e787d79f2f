// Stand-in for an ad SDK type that is not served: the settings component TwoDependencyProvider reads.
package app.core;

public class SettingsComponent {
}
