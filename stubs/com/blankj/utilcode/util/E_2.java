// Stand-in for utilcodex's obfuscated span text (com.blankj.utilcode.util.E_2) that HomeItemProvider
// kind 14 builds; plain SpannableStringBuilder.
package com.blankj.utilcode.util;

import android.text.SpannableStringBuilder;

public class E_2 extends SpannableStringBuilder {
}
