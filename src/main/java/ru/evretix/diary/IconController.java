/*
 * Checks icon codes sent by the page and switches the launcher icon by enabling the component
 * named Icon plus the chosen code and disabling the other catalogued ones, storing the choice in
 * the icon preferences. fromMessage and current accept only codes IconCatalog contains, falling
 * back to null or 0410.
 */
package ru.evretix.diary;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

final class IconController {
    static String fromMessage(String message) {
        // Requires exactly ICON: followed by four lowercase hex digits; ICON:0410 yields 0410 if
        // the catalog has it, while uppercase digits or extra characters yield null.
        if (message == null || !message.matches("ICON:[0-9a-f]{4}")) return null;
        String code = message.substring(5);
        return IconCatalog.contains(code) ? code : null;
    }

    static String current(Context context) {
        String code = context.getSharedPreferences("icon", Context.MODE_PRIVATE)
                .getString("code", "0410");
        // A stored code that is no longer in the catalog falls back to 0410, like a missing one.
        return IconCatalog.contains(code) ? code : "0410";
    }

    static void apply(Context context, String newCode) {
        if (!IconCatalog.contains(newCode)) return;
        PackageManager manager = context.getPackageManager();
        ArrayList<PackageManager.ComponentEnabledSetting> settings = new ArrayList<>();
        // The selected alias is handled before all others.
        ArrayList<String> order = new ArrayList<>();
        // With the new code first, on older versions where each change applies at once, the new
        // component is enabled before any other is disabled.
        order.add(newCode);
        for (String candidate : IconCatalog.CODES) if (!candidate.equals(newCode)) order.add(candidate);
        for (String code : order) {
            ComponentName component = new ComponentName(context,
                    IconController.class.getPackage().getName() + ".Icon" + code);
            int state = manager.getComponentEnabledSetting(component);
            // A component still in the default state counts as enabled only for 0410; any other
            // code in that state counts as disabled.
            boolean enabled = state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    || (state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT && code.equals("0410"));
            boolean selected = code.equals(newCode);
            // Components already in the wanted state are skipped, so reapplying the current code
            // changes only the preference.
            if (enabled == selected) continue;
            int requested = selected ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            // On API 33 and later the changes are collected and applied in one call below; earlier
            // versions apply each one here.
            if (Build.VERSION.SDK_INT >= 33) settings.add(new PackageManager.ComponentEnabledSetting(
                    component, requested, PackageManager.DONT_KILL_APP));
            else manager.setComponentEnabledSetting(component, requested,
                    PackageManager.DONT_KILL_APP);
        }
        if (Build.VERSION.SDK_INT >= 33 && !settings.isEmpty()) {
            manager.setComponentEnabledSettings(settings);
        }
        // The choice is stored even when no component needed to change.
        context.getSharedPreferences("icon", Context.MODE_PRIVATE).edit()
                .putString("code", newCode).apply();
    }
}
