/*
 * Stand-in for androidx.browser's CustomTabColorSchemeParams, which no registry here serves: the
 * toolbar and navigation bar colours for a launch.
 */
package androidx.browser.customtabs;

/**
 * Holds only toolbar and navigation bar colours; the library's params also carry secondary toolbar
 * and divider colours.
 */
public final class CustomTabColorSchemeParams {
    public final Integer toolbarColor;
    public final Integer navigationBarColor;

    CustomTabColorSchemeParams(Integer toolbarColor, Integer navigationBarColor) {
        this.toolbarColor = toolbarColor;
        this.navigationBarColor = navigationBarColor;
    }

    public static final class Builder {
        private Integer toolbarColor;
        private Integer navigationBarColor;

        public Builder setToolbarColor(int color) {
            toolbarColor = color;
            return this;
        }

        public Builder setNavigationBarColor(int color) {
            navigationBarColor = color;
            return this;
        }

        public CustomTabColorSchemeParams build() {
            return new CustomTabColorSchemeParams(toolbarColor, navigationBarColor);
        }
    }
}
