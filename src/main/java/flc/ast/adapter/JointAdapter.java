/*
 * Shows MyJointBean items by registering a default StkSingleSpanProvider and a HomeItemProvider
 * constructed with the value 3, without an adapter reference.
 */
package flc.ast.adapter;

import providers.HomeItemProvider;

import flc.ast.bean.MyJointBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class JointAdapter extends StkProviderMultiAdapter<MyJointBean> {
    public JointAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new HomeItemProvider(3));
    }
}
