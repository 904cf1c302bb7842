/*
 * Adds nothing to s3_2; it only gives the reading type a name.
 */
package app.messaging.proto;

import com.google.protobuf.s3_2;

public interface ReadingOrBuilder extends s3_2 {
}
