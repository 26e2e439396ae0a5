<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>GPS - Batch upload</title>
</head>
<body>
	<h2>Batch upload</h2>
	<p>Users: cn,name,email,departmentCode,timeZoneDiff,timeZone. Departments: cn,departmentCode,manager,functionArea,tower,deliveryCenter. Authorised users: cn,sn,email,password. Other: country.txt (code~~name~~timeZoneId~~timeDiff), timezone.txt (timeDiff,timeZone), deliveryCenter.txt (country,tower,deliveryCenter).</p>
	<form method="post" enctype="multipart/form-data" action="${ctx}/Common/batchUpload">
		Type <select name="type"><option value="1">1 users</option><option value="2">2 departments</option><option value="3">3 authorised users</option><option value="4">4 other (country.txt, timezone.txt, deliveryCenter.txt)</option></select>
		<input type="file" name="file1"> <input type="file" name="file2"> <input type="file" name="file3">
		<input type="submit" value="Upload">
	</form>
</body>
</html>
