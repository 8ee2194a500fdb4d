/*
 * Client hooks that save and restore a texture's filtering by delegating to the texture itself;
 * any texture passed in must implement IFilteredTexture or the cast fails.
 */
package com.pelvitix.bjornlib.fabric;

import com.pelvitix.bjornlib.BjornLibClientImpl;
import com.pelvitix.bjornlib.fabric.api.client.IFilteredTexture;

import net.minecraft.class_1044;

public class FabricBjornLibClientImpl implements BjornLibClientImpl {
    @Override
    public void setFilterSave(class_1044 instance, boolean linear, boolean mipmap) {
        ((IFilteredTexture)instance).setFilterSave(linear, mipmap);
    }

    @Override
    public void restoreLastFilter(class_1044 instance) {
        ((IFilteredTexture)instance).restoreLastFilter();
    }

}
