/*
 * Callback that adapters use to hand a tapped DataModel back to their owner.
 */
package animal.world.rten.util;

import animal.world.rten.entity.DataModel;

public interface OnDataModelClickListener {
    void onClick(DataModel model);
}
