/*
 * Callback interface with one method, commit, which hands a String-keyed HashMap of values to the
 * implementer.
 */
package cn.caltevan.hilink.river_manager.model.joggle;

import java.util.HashMap;

public interface CommitListener {

	public void commit(HashMap<String, Object> list);
}
