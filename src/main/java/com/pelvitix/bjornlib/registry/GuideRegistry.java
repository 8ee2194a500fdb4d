/*
 * Builds a guide book from a builder and stores it in the shared BjornLibGuides.BOOKS collection
 * under its registry name, logging the builder's class name either way.
 */
package com.pelvitix.bjornlib.registry;

import com.pelvitix.bjornlib.api.guide.Book;
import com.pelvitix.bjornlib.api.guide.IBookBuilder;
import com.pelvitix.bjornlib.core.BjornLib;
import com.pelvitix.bjornlib.core.BjornLibGuides;

public class GuideRegistry {
    public static void register(){}

    public static void registerBook(IBookBuilder builder){

        Book book = builder.buildBook();

        // A null book is only logged as an error, and nothing is stored for that builder.
        if (book == null){
            BjornLib.LOGGER.error("Error registering book for class " + builder.getClass().getName());
            return;
        }else {
            BjornLib.LOGGER.info("Registering book for class " + builder.getClass().getName());
            BjornLibGuides.BOOKS.put(book.getRegistryName(), book);
        }
    }
}
