// Stand-in for LitePal (org.litepal): the base class of stored models. save() writes the
// model's fields as one row of the table named after its class (see DataHandler).
package org.litepal.crud;

public class LitePalSupport {
    /** Row id, 0 while the model has not been saved or read from the database. */
    protected long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /**
     * Inserts the model, or updates its row when it was saved or read before. Returns false when
     * the database refuses the row (for example a unique column already holds the value).
     */
    public boolean save() {
        return DataHandler.save(this);
    }
}
