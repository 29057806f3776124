/*
 * Declares one private file path field, marked Keep so code shrinking leaves it in place.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyFileBean {
    @Keep
    private String FilePath;
}
