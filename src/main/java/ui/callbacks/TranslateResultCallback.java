/*
 * Passes a translate result on to the caller's ApiResultListener and records each call in
 * ApiStatisticApi with the source text's length. When a call fails and a TranslateRet is present,
 * two error codes get replacement messages and trigger getKeyInfo. The caller then receives the
 * message and no result object. Fields are typed as Object and cast when used.
 */
package ui.callbacks;

import androidx.lifecycle.LifecycleOwner;

import dialog.callbacks.TranslateResultListener;

import api.ApiResultListener;

import stark.common.apis.stk.ApiStatisticApi;
import stark.common.apis.stk.KeyType;
import stark.common.other.baidu.translate.BdTranslateApiHelper;
import stark.common.other.bean.TranslateRet;

public final class TranslateResultCallback implements TranslateResultListener, ApiResultListener {

    public final Object translateHelper;
    public final Object callback;
    public final String sourceText;
    public final Object lifecycleOwner;

    public TranslateResultCallback(String text, Object helper, Object resultCallback, Object owner) {
        this.translateHelper = helper;
        this.callback = resultCallback;
        this.sourceText = text;
        this.lifecycleOwner = owner;
    }

    @Override
    public void onResult(boolean success, String str, Object obj) {
        // callback must be an ApiResultListener, or this cast throws ClassCastException. On the
        // key path, translateHelper and lifecycleOwner are cast the same way.
        ApiResultListener apiRet = (ApiResultListener) callback;
        TranslateRet translRet = (TranslateRet) obj;
        // A failure with a null TranslateRet takes the else branch, which forwards str and null
        // and records a failed call.
        if (!success && translRet != null) {
            String errCode = translRet.getErrCode();
            String msg = str;
            boolean keyInvalid = false;
            // Only these two codes replace the message and request key info; any other code keeps
            // str.
            if ("54004".equals(errCode)) {
                msg = "Arrearage: please try again later";
                keyInvalid = true;
            } else if ("58002".equals(errCode)) {
                msg = "The service closed, please try again later";
                keyInvalid = true;
            }

            if (keyInvalid) {
                ((BdTranslateApiHelper) translateHelper).getKeyInfo((LifecycleOwner) lifecycleOwner, KeyType.BD_TRANSLATE, true, null);
            }
            // Records the text length in characters; for example, a 12-character source records
            // 12.
            ApiStatisticApi.instance().apiCall(null, KeyType.BD_TRANSLATE, false, sourceText.length(), null);
            apiRet.onResult(success, msg, null);
        } else {
            apiRet.onResult(success, str, translRet);
            ApiStatisticApi.instance().apiCall(null, KeyType.BD_TRANSLATE, success, sourceText.length(), null);
        }
    }

}
