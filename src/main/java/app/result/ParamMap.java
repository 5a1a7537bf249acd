package app.result;

import java.util.HashMap;

/**
 * A map of parameter names to values.
 */
public final class ParamMap extends HashMap<String, Object> {

}
