/*
 * Static helpers that convert between strings and UTF-8 bytes, with strict decoding that rejects
 * malformed input.
 */
package websocket.util;

import com.pusher.java_websocket.exceptions.InvalidDataException;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

public abstract class WebSocketUtils {
   /**
    * The static block sets this to REPORT, so bad bytes raise an exception instead of being
    * replaced.
    */
   public static final CodingErrorAction codingErrorAction;

   public static String decodeUtf8(ByteBuffer buf) throws InvalidDataException {
      CharsetDecoder decode = Charset.forName("UTF8").newDecoder();
      decode.onMalformedInput(codingErrorAction);
      decode.onUnmappableCharacter(codingErrorAction);

      String decoded;
      try {
         // The mark and reset pair puts the buffer's position back after a successful decode, so
         // callers can read the same bytes again. On failure, reset is not reached.
         buf.mark();
         decoded = decode.decode(buf).toString();
         buf.reset();
      } catch (CharacterCodingException e) {
         // In WebSocket, 1007 is the close code for payload data that does not match the message
         // type, such as text that is not valid UTF-8.
         throw new InvalidDataException(1007, e);
      }

      return decoded;
   }

   public static byte[] encodeUtf8(String val) {
      try {
         return val.getBytes("UTF8");
      } catch (UnsupportedEncodingException e) {
         // Java platforms must support UTF-8, so this branch is not expected to run.
         throw new RuntimeException(e);
      }
   }

   static {
      codingErrorAction = CodingErrorAction.REPORT;
   }
}
