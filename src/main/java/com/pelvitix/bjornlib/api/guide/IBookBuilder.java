/*
 * Supplies a Book through buildBook, which may return null as its @Nullable marks.
 */
package com.pelvitix.bjornlib.api.guide;

import javax.annotation.Nullable;

public interface IBookBuilder {
    @Nullable
    Book buildBook();
}
