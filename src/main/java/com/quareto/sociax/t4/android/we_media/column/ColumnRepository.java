/*
 * Builds the three column requests on the ColumnServer from RetrofitClient. Each request carries
 * the same module name, its own action name and the signed-in user's token pair. The user is read
 * at call time, so requests follow whoever is signed in, while the server proxy is fixed when the
 * repository is constructed.
 */
package com.quareto.sociax.t4.android.we_media.column;

import com.quareto.sociax.t4.android.Quareto;
import com.quareto.sociax.t4.android.we_media.base.BaseBean;
import com.quareto.sociax.t4.android.we_media.base.RetrofitClient;
import com.quareto.sociax.t4.android.we_media.main.MainBean;
import com.quareto.sociax.t4.model.ModelUser;

import java.util.List;

import rx.Observable;

public class ColumnRepository {
    private ColumnServer mServer;

    public ColumnRepository() {
        mServer = RetrofitClient.getClient().provideColumnServer();
    }

    Observable<BaseBean<Integer>> deleteColumn(int column_id) {
        ModelUser user = Quareto.getMy();
        return mServer.deleteColumn("Weiba", "deleteColumn", user.getToken(), user.getSecretToken(), column_id);
    }

    Observable<BaseBean<Integer>> addColumn(String column_name) {
        ModelUser user = Quareto.getMy();
        return mServer.addColumn("Weiba", "addColumn", user.getToken(), user.getSecretToken(), column_name);
    }

    Observable<BaseBean<List<MainBean.ColumnBean>>> getAllColumn() {
        ModelUser user = Quareto.getMy();
        return mServer.getAllColumn("Weiba", "column", user.getToken(), user.getSecretToken());
    }
}
