package unnamed;

import com.google.firebase.encoders.proto.ProtobufEncoder;

public abstract class ProtobufEncoderHolder {
  /**
   * One shared encoder, built once when the class loads, configured by AppConfigurator.INSTANCE_1.
   */
  public static final ProtobufEncoder encoder =
      ProtobufEncoder.builder()
          .configureWith(AppConfigurator.INSTANCE_1)
          .build();
}
