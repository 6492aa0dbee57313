/*
 * Abstract paging factory type with no members of its own; subclasses must supply create.
 */
package com.quaderel.data.database.dao.socialmedia;

import androidx.paging.DataSource;

public abstract class SocialMediaNewsFactory extends DataSource.Factory {
}
