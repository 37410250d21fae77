/*
 * The launcher icon codes: each has an Icon alias in the manifest and an icon_ mipmap, and 0410 is
 * the one enabled by default.
 */
package ru.evretix.diary;

import java.util.Arrays;
import java.util.List;

final class IconCatalog {
    static final List<String> CODES = Arrays.asList("0041", "0042", "0043", "0044", "0045", "0046", "0047", "0048", "0049", "004a", "004b", "004c", "004d", "004e", "004f", "0050", "0051", "0052", "0053", "0054", "0055", "0056", "0057", "0058", "0059", "005a", "0401", "0410", "0411", "0412", "0413", "0414", "0415", "0416", "0417", "0418", "0419", "041a", "041b", "041c", "041d", "041e", "041f", "0420", "0421", "0422", "0423", "0424", "0425", "0426", "0427", "0428", "0429", "042a", "042b", "042c", "042d", "042e", "042f");

    static boolean contains(String code) {
        return CODES.contains(code);
    }
}
