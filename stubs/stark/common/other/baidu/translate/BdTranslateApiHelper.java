// Stand-in for the maker's SDK class stark.common.other.baidu.translate.BdTranslateApiHelper
// (plain; no screen of this app translates).
package stark.common.other.baidu.translate;

import androidx.lifecycle.LifecycleOwner;

import stark.common.apis.stk.KeyType;

public class BdTranslateApiHelper {
    public void getKeyInfo(LifecycleOwner owner, KeyType type, boolean refresh, Object callback) {
    }
}
