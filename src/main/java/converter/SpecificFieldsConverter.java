package converter;

import com.google.gson.Gson;
import com.quaderel.data.rest.model.user.UserSpecificFieldsResponse;

import java.util.List;

/**
 * Room type converter of user_specific_fields.specificFields: the user's event-specific fields
 * (id, name, value) stored together as one JSON text column. The user DAO (map.AppDatabase) holds
 * an instance; the conversion itself is static.
 */
public final class SpecificFieldsConverter {

   public static String fromSpecificFields(List<UserSpecificFieldsResponse> specificFields) {
      return new Gson().toJson(specificFields);
   }
}
