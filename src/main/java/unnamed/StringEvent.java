package unnamed;

import com.polestar.core.base.common.BaseEvent;

public class StringEvent extends BaseEvent<String> {

}
