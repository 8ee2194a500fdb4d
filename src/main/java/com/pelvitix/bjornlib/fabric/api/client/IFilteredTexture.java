/*
 * Lets a texture change its filtering and later restore the previous setting.
 */
package com.pelvitix.bjornlib.fabric.api.client;

public interface IFilteredTexture {
    void setFilterSave(boolean linear, boolean mipmap);
    void restoreLastFilter();
}
