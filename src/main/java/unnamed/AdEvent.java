package unnamed;

import com.polestar.core.base.common.BaseEvent;

public class AdEvent extends BaseEvent<StringPair> {

    public AdEvent(int what, StringPair data) {
        super(what, data);
    }
}
