/*
 * Holds a shared default integer value for configuration.
 */
package config;

import model.IntValue;

public interface Defaults {
    IntValue DEFAULT = new IntValue(15);
}
