package unnamed;

import com.usertrace.cdo.usertrace.domain.dto.UserTraceConfigDto;

import java.io.File;
import java.io.IOException;

public interface SessionStore {
  Session openSession(String id) throws IOException;
  Session openSession(String id, File directory) throws IOException;

  UserTraceConfigDto getUserTraceConfig(String ssoid) throws IOException;
}
